package app.brimeto.service

import de.torvonia.amg.documentscanner.data.datamodel.BrimeToEntity
import de.torvonia.common.network.odata.ODataCollection

import gl.f_2
import gl.t_2

import io.reactivex.k0_2

interface BrimeToService {
    @ODataCollection
    @f_2("ClaimSet")
    fun getBrimeTo(
        @t_2("\$filter") filter: String,
        @t_2("\$expand") expandQuery: String = "ItemSet/DiagnosisSet"
    ): k0_2<List<BrimeToEntity>>
}
