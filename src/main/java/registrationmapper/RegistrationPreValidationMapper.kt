/*
 * Converts a nullable registration pre-validation entity into the RegistrationPreValidation model,
 * copying fields in constructor order.
 */
package registrationmapper

import de.torvonia.amg.odata.model.registration.RegistrationPreValidationEntity
import de.torvonia.amg.odatamodel.model.RegistrationPreValidation
import report.mapping.toReportSet

object RegistrationPreValidationMapper {
    /**
     * A null entity yields a model whose every argument is null.
     */
    fun map(entity : RegistrationPreValidationEntity?) : RegistrationPreValidation =
        let {
            // Reports become a new list through toReportSet; processList keeps only non-null
            // method values, so entries without a method are dropped.
            RegistrationPreValidation(
                entity?.benutzername,
                entity?.egkkennnummer,
                entity?.password,
                entity?.kassennummer,
                entity?.kvnummer,
                entity?.regionId,
                entity?.reports?.mapTo(ArrayList()) { it.toReportSet() },
                entity?.processList?.mapNotNullTo(ArrayList()) { it.method }
            )
        }
}
