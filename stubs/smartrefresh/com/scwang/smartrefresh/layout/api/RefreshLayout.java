package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x: the layout handed to its listeners.
 */
public interface RefreshLayout {
}
