package com.obrino.fennelin.maps.ui.post

/*
可选地点列表
1. 默认首个选中
2. 首个 item 可刷新 重新定位当前点的值
3. 只支持单选，且不可取消选中
 */
