/*
 * Packs thirty single-argument functions into one class, chosen by lambdaIndex and exposed as the
 * shared instances lambda0 to lambda29. Every index except 26 and 27 casts its argument to Number
 * and returns whatever iIi1I11l_2.lllii1i1 returns for it. Index 26 puts the v5_icon_advent_smail
 * drawable into the ImageView it is given. Index 27 ignores its argument and shows the no-network
 * error text as a toast. Both of these return Unit. Callers choose behaviour only by which
 * instance they hold, so each instance name must keep its matching index.
 */
package app.feedback

import android.widget.ImageView
import app.toast.ToastMessenger as Toaster
import app.util2.getLocalizedString
import com.telbevo.remember.R
import kotlin.jvm.internal.Lambda

// 按 lambdaIndex 分派的合并 Function1 实现
internal class SwitchLambda(arity: Int, private val lambdaIndex: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Arguments are cast without a check. A non-Number reaching a numeric index, or a
     * non-ImageView reaching index 26, throws ClassCastException. A null argument throws on those
     * indexes too, because the casts are to non-null types.
     */
    override fun invoke(value: Any?): Any? {
        when (lambdaIndex) {
            0 -> {
                // Indexes 0 to 25 and 28 all take this same path; e.g. lambda3.invoke(5) and
                // lambda28.invoke(5) both return whatever lllii1i1(5) returns, so results from
                // different instances cannot be told apart.
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            1 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            2 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            3 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            4 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            5 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            6 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            7 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            8 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            9 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            10 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            11 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            12 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            13 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            14 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            15 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            16 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            17 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            18 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            19 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            20 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            21 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            22 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            23 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            24 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            25 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            // This is the only index that needs a view argument; it changes the icon in place and
            // returns Unit rather than the view.
            26 -> {
                (value as ImageView).setImageResource(R.drawable.v5_icon_advent_smail)
                return kotlin.Unit
            }
            27 -> {
                // The argument is never read here, so any value, including null, can be passed.
                // The text is looked up through getLocalizedString on every call, and the toast is
                // shown through the shared ToastMessenger instance.
                Toaster.getInstance().showText(getLocalizedString(R.string.ret_text_no_net_error))
                return kotlin.Unit
            }
            28 -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
            else -> {
                return com.umeng.analytics.pro.iIi1I11l_2.lllii1i1(value as Number)
            }
        }
    }

    /**
     * Each shared instance is built once with arity 1, and lambdaN carries index N; e.g. lambda26
     * is the icon setter and lambda27 the toast.
     */
    companion object {
        @JvmField
        val lambda0: SwitchLambda = SwitchLambda(1, 0)

        @JvmField
        val lambda1: SwitchLambda = SwitchLambda(1, 1)

        @JvmField
        val lambda2: SwitchLambda = SwitchLambda(1, 2)

        @JvmField
        val lambda3: SwitchLambda = SwitchLambda(1, 3)

        @JvmField
        val lambda4: SwitchLambda = SwitchLambda(1, 4)

        @JvmField
        val lambda5: SwitchLambda = SwitchLambda(1, 5)

        @JvmField
        val lambda6: SwitchLambda = SwitchLambda(1, 6)

        @JvmField
        val lambda7: SwitchLambda = SwitchLambda(1, 7)

        @JvmField
        val lambda8: SwitchLambda = SwitchLambda(1, 8)

        @JvmField
        val lambda9: SwitchLambda = SwitchLambda(1, 9)

        @JvmField
        val lambda10: SwitchLambda = SwitchLambda(1, 10)

        @JvmField
        val lambda11: SwitchLambda = SwitchLambda(1, 11)

        @JvmField
        val lambda12: SwitchLambda = SwitchLambda(1, 12)

        @JvmField
        val lambda13: SwitchLambda = SwitchLambda(1, 13)

        @JvmField
        val lambda14: SwitchLambda = SwitchLambda(1, 14)

        @JvmField
        val lambda15: SwitchLambda = SwitchLambda(1, 15)

        @JvmField
        val lambda16: SwitchLambda = SwitchLambda(1, 16)

        @JvmField
        val lambda17: SwitchLambda = SwitchLambda(1, 17)

        @JvmField
        val lambda18: SwitchLambda = SwitchLambda(1, 18)

        @JvmField
        val lambda19: SwitchLambda = SwitchLambda(1, 19)

        @JvmField
        val lambda20: SwitchLambda = SwitchLambda(1, 20)

        @JvmField
        val lambda21: SwitchLambda = SwitchLambda(1, 21)

        @JvmField
        val lambda22: SwitchLambda = SwitchLambda(1, 22)

        @JvmField
        val lambda23: SwitchLambda = SwitchLambda(1, 23)

        @JvmField
        val lambda24: SwitchLambda = SwitchLambda(1, 24)

        @JvmField
        val lambda25: SwitchLambda = SwitchLambda(1, 25)

        @JvmField
        val lambda26: SwitchLambda = SwitchLambda(1, 26)

        @JvmField
        val lambda27: SwitchLambda = SwitchLambda(1, 27)

        @JvmField
        val lambda28: SwitchLambda = SwitchLambda(1, 28)

        @JvmField
        val lambda29: SwitchLambda = SwitchLambda(1, 29)
    }
}
