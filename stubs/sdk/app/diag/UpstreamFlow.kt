// Stand-in for a kotlinx.coroutines upstream Flow, under the name the merged code calls (no served artifact holds
// it): only the called member, no work.
package app.diag

import app.flow.DataCollector

interface UpstreamFlow {
    suspend fun collect(collector: DataCollector)
}
