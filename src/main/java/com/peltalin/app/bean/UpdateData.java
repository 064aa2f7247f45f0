package com.peltalin.app.bean;

/**
 * Desc:  更新信息
 */

public class UpdateData {
}
