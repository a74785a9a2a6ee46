package app.feedback

import com.telbevo.remember.net.data.GoodsTagData

/**
 * Image is held as a list of image URLs. Nullable fields may be absent for an item.
 */
data class DisplayGoodsInfoData(
    val id: Long,
    val goodsId: Long,
    val name: String,
    val image: List<String>,
    var tags: List<GoodsTagData>,
    val unit: String,
    val categoryId: Long,
    val notificationId: Long?,
    val count: Int,
    val usedCount: Int,
    val isOpen: Boolean,
    val dateOfManufacture: Long,
    val dateOfExpired: Long,
    val newestOpenTime: Long?,
    val oldestOpenTime: Long?,
    val oldestExpiredItemCount: Int?,
    val openExpiredTime: Int?,
    val lastUpdateTime: Long?,
)
