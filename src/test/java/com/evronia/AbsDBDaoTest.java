/*
 * Integration tests that run the data-access object against the web application's real Spring
 * context and the Note entity mapping. Notes saved by one test stay in the store, so assertions
 * count rows by name rather than in total.
 */
package com.evronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cynovia.IDBDao;
import com.teltavel.initialize.TestMods;

import java.util.Arrays;
import java.util.List;

import org.hibernate.stat.Statistics;
import org.junit.BeforeClass;
import org.junit.Test;

public class AbsDBDaoTest {
	private static IDBDao dao;

	@BeforeClass
	public static void start(){
		// Starting the context first is needed because the executor's DAO comes from that
		// container.
		TestMods.webApp();
		dao = new AbsDBExecutor().getDBDao();
	}

	private static int count(String name){
		// The name is bound to the single positional placeholder in the HQL.
		return dao.findByHQL("FROM com.evronia.Note n WHERE n.name = ?", new Object[]{ name }).size();
	}

	@Test
	public void crudAndFinders(){
		Note note = new Note("alpha");
		dao.save(note);
		// findById returns a list, which is empty when no row has that id.
		assertEquals("alpha", ((Note) dao.findById(Note.class, note.getId()).get(0)).getName());
		assertEquals(1, count("alpha"));
		assertEquals(1, dao.findByExample(new Note("alpha")).size());

		note.setName("beta");
		dao.update(note);
		assertEquals("beta", ((Note) dao.findById(Note.class, note.getId()).get(0)).getName());
		// Updates the existing note and inserts a new one in one call.
		dao.saveOrUpdateAll(Arrays.asList(note, new Note("gamma")));
		assertEquals(1, count("gamma"));

		dao.delete(note);
		assertEquals(0, dao.findById(Note.class, note.getId()).size());
	}

	@Test
	@SuppressWarnings("rawtypes")
	public void getQueryRunsOnTheTransactionSessionAndLeavesNoneOpen() throws Exception{
		Statistics stats = dao.getDBTemplate().getSessionFactory().getStatistics();
		stats.setStatisticsEnabled(true);
		dao.save(new Note("queried"));
		// Sessions opened minus sessions closed gives how many are open before the transaction
		// starts.
		long open = stats.getSessionOpenCount() - stats.getSessionCloseCount();
		List[] found = new List[2];
		// An array is used so the lambda can hand out its results.
		dao.transactionFunction(() -> {
			found[0] = dao.getQuery(Note.class).list();
			found[1] = dao.getQuery("FROM com.evronia.Note n WHERE n.name = 'queried'").list();
		});
		// An equal count shows that getQuery opened no session that was left open.
		assertEquals(open, stats.getSessionOpenCount() - stats.getSessionCloseCount());
		// Compares against every Note row, including those other tests saved.
		assertEquals(dao.findByHQL("FROM com.evronia.Note", null).size(), found[0].size());
		assertEquals(1, found[1].size());
	}

	@Test
	public void transactionFunctionCommitsOrRollsBackTogether() throws Exception{
		dao.transactionFunction(() -> {
			dao.save(new Note("kept"));
			dao.save(new Note("kept"));
		});
		assertEquals(2, count("kept"));

		// The thrown exception must reach the caller and undo the save made inside the same
		// transaction.
		try{
			dao.transactionFunction(() -> {
				dao.save(new Note("dropped"));
				throw new Exception("boom");
			});
			fail();
		}catch(Exception e){
			assertEquals("boom", e.getMessage());
		}
		assertEquals(0, count("dropped"));
	}
}
