// Stand-in for kotlinx.coroutines flow internals (SafeFlow, FlowCollector, the emit-tracking collector), under the
// names the merged code calls (no served artifact holds them): only the called members, no work.
package app.flow

import app.functions.ValueTransform
import kotlin.jvm.internal.Ref

interface DataCollector

interface DataFlow {
    suspend fun collect(collector: DataCollector)
}

class TrackingCollector(
    val hadEmitted: Ref.BooleanRef,
    val downstream: DataCollector,
    val transform: ValueTransform
) : DataCollector
