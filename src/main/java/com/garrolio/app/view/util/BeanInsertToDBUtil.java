/*
 * Builds an SQL INSERT statement from a bean's public getters. Call setSql and setColumn before
 * inserToDB. The head must end with the opening quote of the first value, because the loop adds
 * only each value's closing quote and the opening quote of the next. Each column name becomes a
 * getter call whose result is quoted, with embedded single quotes doubled. Example: columns
 * {"name","age"}, getName() returns O'Neil and getAge() returns 3, giving head + O''Neil','3').
 */
package com.garrolio.app.view.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 
 * 对象拼接数据库插入语句
 * 
 * @param <Bean>
 */
public class BeanInsertToDBUtil<Bean> {

	private String[] columnNames; // 数据库字段数组
	private String sqlHead; // insert语句 sql头部

	public void setColumn(String[] columnNames) {
		this.columnNames = columnNames;
	}

	public void setSql(String sql) {
		this.sqlHead = sql;
	}

	public String inserToDB(Object obj) {
		String result = "";
		Object getterResult = null;
		Class beanClass = obj.getClass();
		if (beanClass != null) {
			result = sqlHead;
			// With zero columns the loop never runs, and the head is returned without a closing
			// parenthesis.
			int itemNameLength = columnNames.length;
			// 循环全部字段，每个字段通过getter取值拼接
			for (int i = 0; i < itemNameLength; i++) {
				try {
					// getMethod sees the public getters, inherited ones too; a getter that is
					// private or missing falls into the catch and the column becomes ''.
					Method getter = beanClass.getMethod(
							getGetterMethodName(columnNames[i]));
					getterResult = getter.invoke(obj);

					// invoke returns boxed values for primitive getters, so both branches end in
					// the value's toString.
					Class type = getter.getReturnType();
					if (getterResult != null) {
						if (type.isPrimitive()) {
							// int,float Double等
							String temp = String.valueOf(getterResult);
							result += temp.replaceAll("'", "''");
						} else {
							String temp = String.valueOf(type
									.cast(getterResult));
							result += temp.replaceAll("'", "''");
						}
					} else {
						// A null getter result becomes a single space, giving ' ' for that column.
						result = result + String.valueOf(" ");
					}

				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				} finally {
					// The finally block adds the closing quote even after a caught exception, so a
					// failed getter still yields an empty '' value and the list keeps its shape.
					result = result + "'";
				}
				// The last column closes the values list; every other column opens the next quoted
				// value.
				if (i + 1 == itemNameLength) {
					result = result + ")";
				} else {
					result += ",'";
				}
			}
		}

		beanClass = beanClass.getSuperclass();

		return result;
	}

	/**
	 * Capitalises the first letter and prefixes "get", for example "userName" becomes
	 * "getUserName". An empty name throws from charAt(0).
	 */
	private static String getGetterMethodName(String fieldName) {
		StringBuffer sb = new StringBuffer();
		sb.append("get");
		sb.append(Character.toUpperCase(fieldName.charAt(0)));
		sb.append(fieldName.substring(1));
		return sb.toString();
	}
}
