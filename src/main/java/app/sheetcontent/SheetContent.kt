package app.sheetcontent

import app.navigation.deposit.ProcessingDepositFactory

/**
 * The sheet the VIP paywall's "already paid" action opens: the processing-deposit screen, whose
 * button checks the payment status (ProcessingDepositFactory has no other caller).
 */
typealias SheetContent = ProcessingDepositFactory
