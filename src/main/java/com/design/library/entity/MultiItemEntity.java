package com.design.library.entity;

/**
 * An item of a {@link com.design.library.BaseMultiItemQuickAdapter}: its view type picks its layout.
 */
public interface MultiItemEntity {

    int getItemType();
}
