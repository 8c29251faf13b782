package cn.jalmetia.wfenxiao.views.swipemenulistview;

/**
 * 创建 Swip 菜单
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
