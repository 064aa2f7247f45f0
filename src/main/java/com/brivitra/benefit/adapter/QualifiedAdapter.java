package com.brivitra.benefit.adapter;

import com.brivitra.benefit.bean.QualifiedItems;

import java.util.Arrays;

/**
 * 代表资格: 0 the title row, 1 my level changes, 2 my lower levels' changes, 3 my higher levels'
 * changes.
 */
public class QualifiedAdapter extends AboutMeAdapter {

    public QualifiedAdapter() {
        super(Arrays.asList(new QualifiedItems("代表资格"), new QualifiedItems("我的级别变动"),
                new QualifiedItems("我的下级级别变动"), new QualifiedItems("我的上级变动")));
    }
}
