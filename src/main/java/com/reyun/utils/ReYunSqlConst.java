/*
 * Constants for the SQLite store: log tag, table name, database file name and schema version.
 */
package com.reyun.utils;

/**
 * sql语句所使用的常量
 * 
 */
public class ReYunSqlConst {

	public static final String TAG = "SQLITE";
	/** 数据库表格名称*/
	public static final String TABLE_NAME ="reyunchannelsdk_table2";
	/** 数据库名称*/
	public static final String DATABASENAME = "reyunchannelsdk.db";
	/** 数据库版本*/
	public static final int DATABASE_VERSION = 1;

}
