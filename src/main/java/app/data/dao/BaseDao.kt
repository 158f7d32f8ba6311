package app.data.dao

/**
 * Common supertype of the Room DAOs, one per entity type. Each DAO declares the insert, update
 * and delete forms its callers use, and its _Impl class implements them.
 */
interface BaseDao<T>
