package com.zenberio.template.ssh.common.core;

/**
 * Basic interface for all DAO objects of implementations.
 *
 */
public interface IDao {

}
