/*
 * Holds two hard-coded composable lambdas that each render CopaymentExemptionScreen.Content with
 * fixed CopaymentExemptionData. One uses short values and the other uses very long insurance,
 * number and name strings.
 */
package de.torvonia.amg.mydata.copaymentexemption

import androidx.compose.runtime.Composable
import java.time.ZoneId
import java.time.ZonedDateTime

internal object ComposableSingletons {
  /**
   * Each date is built at midnight in ZoneId.systemDefault(), so the instant it denotes depends on
   * the device's time zone.
   */
  internal val lambda1: @Composable () -> Unit = {
      CopaymentExemptionScreen.Content(
          CopaymentExemptionData(
              insurance = "Musterkasse",
              kvNr = "A123456789",
              name = "Max Mustermann",
              birthday = ZonedDateTime.of(1976, 10, 10, 0, 0, 0, 0, ZoneId.systemDefault()),
              copaymaneExceptionIssuedAt = ZonedDateTime.of(2021, 2, 9, 0, 0, 0, 0, ZoneId.systemDefault()),
              copaymaneExceptionValidUntil = ZonedDateTime.of(2021, 12, 31, 0, 0, 0, 0, ZoneId.systemDefault())
          ))
  }

  /**
   * This differs from lambda1 only in its three text fields, which are far longer; the dates are
   * identical.
   */
  internal val lambda2: @Composable () -> Unit = {
      CopaymentExemptionScreen.Content(
          CopaymentExemptionData(
              insurance = "Musterkasse mit ganz ganz ganz langem Namen",
              kvNr = "A12345678901234567890123456789",
              name = "Max Mit Vielen Laaaaangen Vornamen Mustermann",
              birthday = ZonedDateTime.of(1976, 10, 10, 0, 0, 0, 0, ZoneId.systemDefault()),
              copaymaneExceptionIssuedAt = ZonedDateTime.of(2021, 2, 9, 0, 0, 0, 0, ZoneId.systemDefault()),
              copaymaneExceptionValidUntil = ZonedDateTime.of(2021, 12, 31, 0, 0, 0, 0, ZoneId.systemDefault())
          ))
  }
}
