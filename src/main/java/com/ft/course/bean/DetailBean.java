package com.ft.course.bean;

import java.io.Serializable;

/**
 * Reply of CourseApiService.queryDetailById, which nothing calls; no field of it is read.
 */
public class DetailBean implements Serializable {
}
