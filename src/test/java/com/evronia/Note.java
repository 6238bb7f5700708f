/*
 * Entity that holds a generated id and a name, used by the data-access tests.
 */
package com.evronia;

//测试用实体，映射见 hbm/Note.hbm.xml
public class Note {
	private Long id;
	private String name;

	public Note(){}
	public Note(String name){ this.name = name; }

	public Long getId(){ return id; }
	public void setId(Long id){ this.id = id; }
	public String getName(){ return name; }
	public void setName(String name){ this.name = name; }
}
