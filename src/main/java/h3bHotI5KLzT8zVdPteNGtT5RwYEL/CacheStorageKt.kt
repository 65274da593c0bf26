/*
 * Maps Glide's load origin to Landscapist's storage kind.
 */
package h3bHotI5KLzT8zVdPteNGtT5RwYEL

import com.bumptech.glide.load.DataSource
import com.skydoves.landscapist.DataSource as StorageType

/**
 * All three disk kinds, LOCAL, DATA_DISK_CACHE and RESOURCE_DISK_CACHE, become DISK.
 */
private fun mapStorageType(dataSource: DataSource): StorageType {
    return when (dataSource) {
        DataSource.LOCAL -> StorageType.DISK
        DataSource.REMOTE -> StorageType.NETWORK
        DataSource.DATA_DISK_CACHE -> StorageType.DISK
        DataSource.RESOURCE_DISK_CACHE -> StorageType.DISK
        DataSource.MEMORY_CACHE -> StorageType.MEMORY
    }
}

fun DataSource.toStorageType(): StorageType = mapStorageType(dataSource = this)
