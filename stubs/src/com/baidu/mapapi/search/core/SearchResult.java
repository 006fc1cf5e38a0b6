// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.SearchResult: a result's error code.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
