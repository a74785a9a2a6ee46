package event

/** Posted on the EventBus when a feature needs membership; BaseActivity opens PaymentDialog for vipType. */
class VipEvent(val vipType: String)
