/*
 * Holds one feedback thread's summary as an immutable value with value-based equality: equals
 * compares all seven fields, hashCode feeds each of them into a 31-based mix, and toString prints
 * them in declaration order. Two instances built from the same data are interchangeable, for
 * example as map keys or when a list compares old and new items.
 */
package app.feedback

import app.anim.Interpolators

class FeedbackData(
    @JvmField val feedbackId: Long,
    @JvmField val userName: String?,
    @JvmField val content: String,
    @JvmField val replyTime: Long,
    @JvmField val replyCount: Int,
    @JvmField val avatar: String?,
    @JvmField val unreadCount: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeedbackData) {
            return false
        }
        // The id is checked first on its own, so records with different ids return false before
        // any string comparison runs.
        if (this.feedbackId != other.feedbackId) {
            return false
        }
        if (this.userName != other.userName ||
                this.content != other.content ||
                this.replyTime != other.replyTime ||
                this.replyCount != other.replyCount ||
                this.avatar != other.avatar ||
                this.unreadCount != other.unreadCount) {
            return false
        }
        return true
    }

    /**
     * Every field that equals compares takes part, so equal instances give equal hashes; a null
     * avatar adds 0 instead of throwing.
     */
    override fun hashCode(): Int {
        val hashCode = this.feedbackId.hashCode() * 31
        val textHash = androidx.camera.core.impl.iIi1I11l_2.ll111ii(androidx.camera.core.impl.iIi1I11l_2.ll111ii(hashCode, 31, this.userName), 31, this.content)
        val avatar = this.avatar
        return this.unreadCount.hashCode() + ((androidx.camera.core.impl.iIi1I11l_2.iIi1I11l(this.replyCount, Interpolators.hashStep(this.replyTime, textHash, 31), 31) + (avatar?.hashCode() ?: 0)) * 31)
    }

    override fun toString(): String {
        // The output label is MyFeedbackData, e.g. MyFeedbackData(feedbackId=7, userName=null,
        // ...), so logs show that name and not the class name.
        val sb = StringBuilder("MyFeedbackData(feedbackId=")
        sb.append(this.feedbackId)
        sb.append(", userName=")
        sb.append(this.userName)
        sb.append(", content=")
        sb.append(this.content)
        sb.append(", replyTime=")
        sb.append(this.replyTime)
        sb.append(", replyCount=")
        sb.append(this.replyCount)
        sb.append(", avatar=")
        sb.append(this.avatar)
        sb.append(", unreadCount=")
        sb.append(this.unreadCount)
        sb.append(")")
        return sb.toString()
    }
}
