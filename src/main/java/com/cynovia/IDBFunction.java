/*
 * A unit of work handed to IDBDao.transactionFunction, which runs it.
 */
package com.cynovia;

public interface IDBFunction {
	public void doTransactionFunction() throws Exception;
}
