package app.contract

/**
 * The SDK's name for androidx's activity result contract: its contracts are registered with
 * registerForActivityResult and rememberLauncherForActivityResult.
 */
typealias ResultContract<I, O> = androidx.activity.result.contract.ActivityResultContract<I, O>
