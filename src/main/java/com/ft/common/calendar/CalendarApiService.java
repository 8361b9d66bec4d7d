/*
 * Retrofit POST call: the caller gives the full URL and a string-map body, and gets back wrapped
 * lists of calendar rows.
 */
package com.ft.common.calendar;

import com.ft.common.net.BaseNetBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CalendarApiService {
    @POST
    Observable<BaseNetBean<List<SlCalendar>>> loadCalendarFromNet(@Url String url, @Body Map<String, String> params);
}
