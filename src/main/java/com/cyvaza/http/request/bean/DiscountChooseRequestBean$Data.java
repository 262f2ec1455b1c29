package com.cyvaza.http.request.bean;
