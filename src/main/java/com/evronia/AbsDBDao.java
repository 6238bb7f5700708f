/*
 * Implements IDBDao on Spring's HibernateDaoSupport. Writes and finds go through the
 * HibernateTemplate, while getDBSession and both getQuery methods use the SessionFactory directly.
 * findById builds an HQL string from the class name and binds the id as its single positional
 * parameter.
 */
package com.evronia;

import com.cynovia.IDBDao;
import com.cynovia.IDBFunction;

import java.util.Collection;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class AbsDBDao extends HibernateDaoSupport implements IDBDao
{
	@Override
    public void save(Object ent) {
		getHibernateTemplate().save(ent);
    }
	
	//事物控制
	@Override
	public void transactionFunction(IDBFunction idbFunc) throws Exception {
		// No transaction is opened here; the callback just runs and any exception propagates.
		idbFunc.doTransactionFunction();
	}
		
	@Override
    public void delete(Object ent) {
		getHibernateTemplate().delete(ent);
    }
	
	@Override
    public void update(Object ent) {
		getHibernateTemplate().update(ent);
    }
	
	@Override
    public Session getDBSession(){
		// Opens a new session on every call rather than returning the current one, so the caller
		// has to close it.
		return getSessionFactory().openSession();
	}
	
	@Override
    public HibernateTemplate getDBTemplate(){
		return getHibernateTemplate();
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public List findByExample(Object exampleEnt) {
		return getHibernateTemplate().findByExample(exampleEnt);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public List findByHQL(String hql, Object[] args) {
		return getHibernateTemplate().find(hql, args);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public List findById(Class entClass, Object id) {
		// For example, a class com.x.User yields "FROM com.x.User model WHERE model.id = ?", with
		// the id bound to the ?.
		String hql = new StringBuilder("FROM ")
				.append(entClass.getName())
				.append(" model").append(" WHERE model.id = ?")
				.toString();
		Object[] args = { id };
		return getHibernateTemplate().find(hql, args);
	}
	
	@Override
	public Query getQuery(Class entClass){
		// Runs on the transaction's session, closed when the transaction ends, so call it inside
		// transactionFunction.
		return getSessionFactory().getCurrentSession().createQuery(new StringBuilder("FROM ").append(entClass.getName()).toString());
	}
	
	@Override
	public void saveOrUpdate(Object ent){
		getHibernateTemplate().saveOrUpdate(ent);
	}
	
	@Override
	public void saveOrUpdateAll(Collection entities){
		getHibernateTemplate().saveOrUpdateAll(entities);
	}
	
	@Override
	public Query getQuery(String hql){
		// Uses the current session, like getQuery(Class), so the same session rules apply.
		return getSessionFactory().getCurrentSession().createQuery(hql);
	}
}
