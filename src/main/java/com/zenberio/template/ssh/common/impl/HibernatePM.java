/*
 * Implements the persistence manager on Spring's Hibernate template, resolving each bean name
 * through the Spring application context to an entity class or instance. Single-result and
 * single-argument lookups all funnel into the array-based getObjects, which builds the HQL text.
 * The class-level @Transactional runs each public call in a transaction.
 */
package com.zenberio.template.ssh.common.impl;

import com.zenberio.template.ssh.common.core.IBean;
import com.zenberio.template.ssh.common.core.IPersistenceManager;

import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;
import org.springframework.transaction.annotation.Transactional;

/**
 * A high-level persistence manager implemented by Hibernate. 
 * 
 */
@Transactional
public class HibernatePM extends HibernateDaoSupport implements
		IPersistenceManager, ApplicationContextAware {
	/** The inner reference of application context (Spring IoC) */
	@Autowired
	private ApplicationContext ctx;

	@Override
	public void setApplicationContext(ApplicationContext ctx)
			throws BeansException {
		this.ctx = ctx;
	}

	/**
	 * Acquires the implementation class with a bean's name. 
	 * @param beanName Name of the bean in Spring configuration file.
	 * @return the implementation class
	 */
	@SuppressWarnings("unchecked")
	private Class<IBean> getImplClass(String beanName) {
		// Fetches the bean only to read its runtime class, which is the entity class that
		// Hibernate queries by.
		return (Class<IBean>) ctx.getBean(beanName).getClass();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IBean> T newObject(String beanName) {
		// Persists the fresh bean at once, so callers get an object already managed by the
		// session.
		T result = (T) ctx.getBean(beanName);
		getHibernateTemplate().persist(result);
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IBean> T getObject(String beanName, long key) {
		Class<IBean> implClass = getImplClass(beanName);
		return (T) getHibernateTemplate().get(implClass, key);
	}

	@Override
	public <T extends IBean> T getObject(String beanName, String sqlWhere,
			Object arg) {
		// A null arg still becomes one positional parameter, {null}.
		Object[] args = new Object[] { arg };
		return getObject(beanName, sqlWhere, args);
	}

	@Override
	public <T extends IBean> T getObject(String beanName, String sqlWhere,
			Object[] args) {
		List<T> result = getObjects(beanName, sqlWhere, args);

		// Keeps only the first match, or null when there is none; the order is whatever sqlWhere
		// imposes.
		return result.isEmpty() ? null : result.get(0);
	}

	@Override
	public <T extends IBean> List<T> getObjects(String beanName, String sqlWhere,
			Object arg) {
		Object[] args = new Object[] { arg };
		return getObjects(beanName, sqlWhere, args);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IBean> List<T> getObjects(String beanName, String sqlWhere,
			Object[] args) {
		String hql = null;
		List<T> result = null;

		// Without a filter every row is selected and args are ignored.
		if (sqlWhere == null) {
			hql = new StringBuilder().append("from ")
				.append(getImplClass(beanName).getName())
				.toString();
			result = getHibernateTemplate().find(hql);
		} else {
			// sqlWhere is appended verbatim after the class name, so it must be HQL: class
			// a.b.Event with "where title = ?" gives "from a.b.Event where title = ?".
			hql = new StringBuilder().append("from ")
				.append(getImplClass(beanName).getName())
				.append(" ")
				.append(sqlWhere)
				.toString();
			result = getHibernateTemplate().find(hql, args);
		}

		return result;
	}

	@Override
	public void deleteObject(IBean bean) {
		getHibernateTemplate().delete(bean);
	}
}
