package app.ui.handlers

import app.openapi.base.AbstractDataHolder
import com.telbevo.remember.net.data.BaseResp

/** Parses an answer into clazz and acts on nothing: for calls whose result the caller ignores. kind tells the callers apart. */
class JsonResponseParser(clazz: Class<out BaseResp>, kind: Int) : AbstractDataHolder<BaseResp>(clazz, kind)
