/*
 * Supplies hotel search results to a Paging 3 list one page at a time. load writes the page number
 * into the shared request and calls the hotel search API under a 30 second timeout. It maps the
 * hotels into list items and passes the counts back to the fragment, plus the filter options when
 * it loads the first page. getRefreshKey finds the loaded page that holds the anchor position and
 * returns that page's number from its neighbours' keys. Both the request and the fragment are
 * shared and mutated: the fragment also collects hotel codes and a timeout retry counter.
 */
package com.solmedor.data.dataSource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.solmedor.data.model.hotel.filter.HotelFilter
import com.solmedor.data.model.hotel.filter.HotelFilterListsItem
import com.solmedor.data.model.hotel.result.Hotel
import com.solmedor.data.model.hotel.result.HotelResultItem
import com.solmedor.data.model.hotel.result.HotelSearchRequest
import com.solmedor.data.resource.api.Api
import com.solmedor.view.fragment.hotel.HotelResultFragment
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException
import java.io.IOException

class HotelPagingSource(
        private val api: Api,
        private val request: HotelSearchRequest,
        private val fragment: HotelResultFragment
) : PagingSource<Int, HotelResultItem>() {

    private var tag = this::class.java.name

    override fun getRefreshKey(state: PagingState<Int, HotelResultItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            var previous: LoadResult.Page<Int, HotelResultItem>? = null
            // no page is picked when every loaded page is empty
            if (!state.pages.all { it.data.isEmpty() }) {
                // Subtracts each page's size from the anchor until the offset falls inside a page,
                // and takes the last page without checking. With page sizes 10 and 10 and anchor
                // 15, page 0 has lastIndex 9, so count drops to 5 and page 1 is chosen.
                var i = 0
                var count = anchorPosition
                while (true) {
                    if (i < state.pages.lastIndex) {
                        if (count > state.pages[i].data.lastIndex) {
                            count -= state.pages[i].data.size
                            i++
                            continue
                        }
                        previous = state.pages[i]
                    } else
                        previous = state.pages.last()
                    break
                }
            }
            // If no page was chosen, indexOfFirst gives -1 and the first page's prevKey is used.
            // Otherwise the next page's prevKey, or the previous page's nextKey, equals the chosen
            // page's own number, because load sets keys one above and one below.
            previous.let {
                val index = state.pages.indexOfFirst { page -> it == page }
                state.pages.getOrNull(index + 1)?.prevKey
                        ?: state.pages.getOrNull(index - 1)?.nextKey
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HotelResultItem> {
        // A null key means the first load, so the search starts at page 1.
        val currentPage = params.key ?: 1
        return try {
            withTimeout(30_000L) {
                val response = api.hotelSearch(request.apply { page = currentPage })
                val wrapper = response?.data
                val data = wrapper?.hotels.orEmpty()
                // A null nextKey stops further appends once the API returns an empty page.
                val nextPage = if (data.isEmpty()) null else currentPage + 1
                val prevPage = if (currentPage == 1) null else currentPage - 1
                val map = mapHotels(data, wrapper?.nightCounts)
                val result: LoadResult<Int, HotelResultItem> = LoadResult.Page(
                        data = map,
                        prevKey = prevPage,
                        nextKey = nextPage
                )
                with(fragment) {
                    updateResultCount(wrapper?.counts)
                    // request.page was just set to currentPage, so this branch runs only while
                    // loading page 1. The filter is built only if the view model has none yet, so
                    // the first result seeds it once.
                    if (request.page == 1) {
                        val hotelFilter = wrapper?.resultFilter
                        val filter = hotelViewModel?.filter?.value
                        if (filter == null) {
                            this.hotelFilter = HotelFilter()
                            hotelFilter?.hotelTypes?.let { hotelTypes ->
                                repeat(hotelTypes.size) {
                                    val list = HotelFilterListsItem()
                                    list.name = hotelTypes[it]?.title
                                    this.hotelFilter?.propertyType?.add(list)
                                }
                            }

                            hotelFilter?.chains?.let { chains ->
                                repeat(chains.size) {
                                    val list = HotelFilterListsItem()
                                    list.name = chains[it]?.title
                                    this.hotelFilter?.chains!!.add(list)
                                }
                            }
                            hotelFilter?.locations?.let { locations ->
                                repeat(locations.size) {
                                    val list = HotelFilterListsItem()
                                    list.name = locations[it]?.title
                                    this.hotelFilter?.locations!!.add(list)
                                }
                            }

                            hotelViewModel?.setFilter(this.hotelFilter!!)
                        }
                    }
                }
                request.page = request.page?.plus(1)
                result
            }
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        } catch (e: TimeoutCancellationException) {
            // Each timeout raises the fragment's counter and invalidates the source, which reloads
            // from the refresh key. Once the counter passes 5 it resets to 0 and the error is
            // returned without a retry: a count going from 5 to 6 resets to 0.
            fragment.pageNumber++
            if (fragment.pageNumber <= 5) {
                invalidate()
            } else fragment.pageNumber = 0
            return LoadResult.Error(e)
        }
    }

    /**
     * A null list yields an empty result. A null entry still yields an item, with every field null
     * except nightCount, which comes from the shared night count. Each id is also added to the
     * fragment's hotelCodes.
     */
    private fun mapHotels(hotels: List<Hotel?>?, nights: Int?): ArrayList<HotelResultItem> {
        val list: ArrayList<HotelResultItem> = ArrayList()
        hotels?.map { input ->
            val item = HotelResultItem()
            item.hotelName = input?.name
            item.hotelNameEN = input?.name
            item.imagePath = input?.mainImage
            item.location = input?.location
            item.starCount = input?.starRating
            item.reviewScore = input?.reviewScoreData?.score
            item.reviewLabel = input?.reviewScoreData?.title
            item.reviewCount = input?.reviewScoreData?.count
            item.latitude = input?.mapLat
            item.longitude = input?.mapLng
            item.services = input?.roomBoard
            item.unitTypeName = input?.typeText
            // The old room price becomes the label and the current price becomes the tag, both
            // formatted by the fragment.
            item.priceLabel = input?.roomOldPrice?.let { fragment.formatPrice(it) }
            item.hotelCode = input?.id?.toString()
            item.hotelCode?.let {
                fragment.hotelCodes.add(it)
            }
            item.tag = input?.roomPrice?.let { fragment.formatPrice(it) }
            item.price = input?.roomPrice
            item.shortDescription = input?.roomDescription
            item.hotelCode = input?.id?.toString()
            item.currencyCode = input?.let { fragment.currencyLabel }
            item.checkInDate = input?.let { request.checkIn }
            item.checkOutDate = input?.let { request.checkOut }
            item.nightCount = nights?.toString()
            list.add(item)
        }
        return list
    }
}
