package com.fentalia.honyar.model;

/**
 * 运输消息推送
 */
public class TransMsgPushModel {
}
