/*
 * Deprecated view model with no members beyond what BaseViewModel provides.
 */
package cn.jalmetia.wfenxiao.viewmodels;

@Deprecated
public class ActivitySubshopRankVM extends BaseViewModel {
}
