package models

/** The launch-history DAO (HistoryModelDao_Impl), under the name m_2 gives it. */
typealias ModelRepository = historydao.ModelRepository
