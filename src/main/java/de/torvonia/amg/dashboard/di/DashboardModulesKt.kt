/*
 * Builds the dashboard Koin module, whose singles are created lazily, not eagerly at start.
 */
package de.torvonia.amg.dashboard.di

import org.koin.core.module.Module
import org.koin.dsl.module

public fun dashboardModule(): Module = module(false, DashboardModuleConfig::configure)
