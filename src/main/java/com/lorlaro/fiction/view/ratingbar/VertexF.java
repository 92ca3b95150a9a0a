package com.lorlaro.fiction.view.ratingbar;

/**
 * @description: 顶点类
 */
class VertexF {

    /**
     * X 坐标
     */
    public float x;
    /**
     * Y 坐标
     */
    public float y;

    /**
     * Following vertex in a chain; null until a caller sets it.
     */
    public VertexF next;

    public VertexF() {
    }

    public VertexF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
