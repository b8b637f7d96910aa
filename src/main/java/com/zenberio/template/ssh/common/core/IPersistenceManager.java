package com.zenberio.template.ssh.common.core;

import java.util.List;

/**
 * An interface to access platform-independent low-level persistence layer. 
 * 
 */
public interface IPersistenceManager {
	/**
	 * Creates a new persistence object. 
	 * @param beanName Name of the bean in Spring configuration file. 
	 * The bean should have no-arg constructor
	 * @return the new persistence object
	 */
	public <T extends IBean> T newObject(String beanName);

	/**
	 * Acquires a persistence object with its key.
	 * @param beanName Name of the bean in Spring configuration file.
	 * @param key the unique key of the object to acquire
	 * @return the query result
	 */
	public <T extends IBean> T getObject(String beanName, long key);

	/**
	 * Acquires a persistence object with a SQL filter.
	 * @param beanName Name of the bean in Spring configuration file.
	 * @param sqlWhere SQL where expression
	 * @param arg the argument used in the expression (only one)
	 * @return the query result
	 */
	public <T extends IBean> T getObject(String beanName, String sqlWhere, Object arg);

	/**
	 * Acquires a persistence object with a SQL filter.
	 * @param beanName Name of the bean in Spring configuration file.
	 * @param sqlWhere SQL where expression
	 * @param args the arguments used in the expression (array)
	 * @return the query result
	 */
	public <T extends IBean> T getObject(String beanName, String sqlWhere, Object[] args);

	/**
	 * Acquires a list of persistence objects with a SQL filter.
	 * @param beanName Name of the bean in Spring configuration file.
	 * @param sqlWhere SQL where expression
	 * @param arg the argument used in the expression (only one)
	 * @return the query result (as a collection)
	 */
	public <T extends IBean> List<T> getObjects(String beanName, String sqlWhere, Object arg);

	/**
	 * Acquires a list of persistence objects with a SQL filter.
	 * @param beanName Name of the bean in Spring configuration file.
	 * @param sqlWhere SQL where expression
	 * @param args the arguments used in the expression (array)
	 * @return the query result (as a collection)
	 */
	public <T extends IBean> List<T> getObjects(String beanName, String sqlWhere, Object[] args);

	/**
	 * Deletes a persistence object.
	 * @param bean the object to be deleted
	 */
	public void deleteObject(IBean bean);
}
