package com.zenberio.template.ssh.common.impl;

import com.zenberio.template.ssh.common.core.IBean;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * A basic class for entity class implementations, 
 * which mapping to a relation table in RDBMS.
 * 
 */
@MappedSuperclass
public abstract class BaseBean implements IBean {
	/** The object's unique key. */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long key;

	@Override
	public Long getKey() {
		return key;
	}

	public int compareTo(IBean b) {
		return key.compareTo(b.getKey());
	}
}
