package com.zenberio.template.ssh.common.impl;

import com.zenberio.template.ssh.common.core.IDao;
import com.zenberio.template.ssh.common.core.IPersistenceManager;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * A basic class for DAO class implementations.
 * 
 */
public abstract class BaseDao implements IDao {
	/** The persistence manager used with the IoC mechanism. */
	@Autowired
	protected IPersistenceManager persistenceManager;

	/**
	 * Sets the persistence manager.
	 * 
	 * @param persistenceManager
	 *            the persistence manager
	 */
	public void setPersistenceManager(IPersistenceManager persistenceManager) {
		this.persistenceManager = persistenceManager;
	}
}
