// Stand-in for BaseRecyclerViewAdapterHelper 2.x (entity.MultiItemEntity), written from the app's callers.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which registered layout it uses. */
public interface MultiItemEntity {
    int getItemType();
}
