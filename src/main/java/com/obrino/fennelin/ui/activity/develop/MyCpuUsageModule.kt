/*
 * Joins a CpuUsage data module to a CpuUsage view module by passing both to OverlayModule, and
 * adds no behaviour of its own.
 */
package com.obrino.fennelin.ui.activity.develop

import com.almebex.debugoverlay.DataModule
import com.almebex.debugoverlay.OverlayModule
import com.almebex.debugoverlay.ViewModule
import com.almebex.debugoverlay.modules.CpuUsage

class MyCpuUsageModule(dataModule: DataModule<CpuUsage>,
                       viewModule: ViewModule<CpuUsage>) : OverlayModule<CpuUsage>(dataModule, viewModule)
