package com.app.base.bean;

/**
 * 门店
 */
public class Store {
}
