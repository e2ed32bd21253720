package com.baidu.mobstat;

/**
 * Plain stand-in for the usage statistics service's send strategies: only the one the app names.
 */
public enum SendStrategyEnum {
	SET_TIME_INTERVAL
}
