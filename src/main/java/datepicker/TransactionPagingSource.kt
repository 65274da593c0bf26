package datepicker

import app.paging.positional.PositionalPageSource
import java.time.LocalDate
import app.transactions2.TransactionRepository

/**
 * Loads transactions for a fixed date range, one numbered page at a time, and maps them to list
 * items.
 */
internal class TransactionPagingSource(
  private val transactionLoader: TransactionRepository,
  private val transactionsMapper: TransactionItemMapper,
  private val dateFrom: LocalDate,
  private val dateTo: LocalDate,
  pageSize: Int,
) : PositionalPageSource<Identifiable>(firstPageIndex = 1, pageSize = pageSize) {

  /**
   * The empty-state check depends on the first page being 1, matching firstPageIndex. Later empty
   * pages stay empty lists.
   */
  override suspend fun loadItems(page: Int, count: Int): List<Identifiable> {
    val transactions = transactionLoader.getTransactionsForPeriod(dateFrom, dateTo, page, count)
    val items = transactions.map { transactionsMapper.mapTransaction(it) }

    // An empty first page is shown as a single empty-state item
    if (items.isEmpty() && page == 1) {
      return listOf(transactionsMapper.createEmptyItem())
    }

    return items
  }

  private companion object
}
