package app.data.dao

/**
 * The video table's DAO as VideoDaoImpl implements it; its members are declared in ItemDao.
 */
interface VideoDao : ItemDao
