/*
 * Stand-in for the JBuilder class library's resource holder of com.borland.jbcl.sql.monitor, which no
 * registry serves: ResTable_fr extends Res.Table and sets its strings.
 */
package com.borland.jbcl.sql.monitor;

public class Res
{
	public static class Table
	{
		protected String[] strings;
	}
}
