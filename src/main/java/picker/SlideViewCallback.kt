package picker

/**
 * The picker callbacks ImagePickerHandler opens: (ResultListener, ScanSlideView) hears a scan,
 * (kind, UserInfoFragment, activity) uploads the picked avatar.
 */
typealias SlideViewCallback = app.goods.ui.GoodsDisplayHandler
