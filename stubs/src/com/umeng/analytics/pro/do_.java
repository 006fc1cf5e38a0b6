// Stand-in for Umeng analytics' com.umeng.analytics.pro.do (the thrift TupleScheme base), whose
// name Java source cannot write; shaped as do is in analytics-6.1.4.
package com.umeng.analytics.pro;

public abstract class do_<T extends ce> implements dl<T> {
}
