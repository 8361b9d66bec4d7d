package com.ft.common.web;

public interface IWebInterface {

}
