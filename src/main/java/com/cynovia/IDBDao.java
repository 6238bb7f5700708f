/*
 * Declares the persistence operations kept per pool name: writes, HQL and example lookups through
 * a Spring HibernateTemplate, raw Session and Query access, and a hook that runs a caller's
 * IDBFunction.
 */
package com.cynovia;

import java.util.Collection;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateTemplate;

public interface IDBDao{
	public HibernateTemplate getDBTemplate();
	public Session getDBSession();
	
	void save(Object ent);

	void delete(Object ent);

	void update(Object ent);
	
	void saveOrUpdate(Object ent);
	
	/**
	 * Runs the callback and passes any exception it throws up to the caller.
	 */
	void transactionFunction(IDBFunction idbFunc) throws Exception;
	
	@SuppressWarnings("rawtypes")
	public List findByExample(Object exampleEnt);
	
	@SuppressWarnings("rawtypes")
	public List findById(Class entClass, Object id);

	@SuppressWarnings("rawtypes")
	public List findByHQL(String hql, Object[] args);
	
	@SuppressWarnings("rawtypes")
	public Query getQuery(Class entClass);
	
	@SuppressWarnings("rawtypes")
	public Query getQuery(String hql);

	@SuppressWarnings("rawtypes")
	public void saveOrUpdateAll(Collection entities);
}
