package com.zenberio.template.ssh.common.core;

/**
 * Basic interface for all entity objects which low-level persistence layer manages.
 *
 */
public interface IBean extends Comparable<IBean> {
	/**
	 * Acquires the unique key of this IBean object.
	 * @return the unique key
	 */
	Long getKey();
}
