package app.border

/**
 * Node that handles the drawing and caching logic for borders.
 */
class BorderNode : e1.k(), e2.o_2 {
    lateinit var shape: l1.k0_2
    lateinit var border: Border

    @JvmField
    var outlineCache: OutlineCache? = null
    @JvmField
    var strokeCache: StrokeCache? = null

    override fun O() {
    }

    override fun x(n: e2.n0) {
        val ctx = n.c
        n.c()

        val localBorder = border
        val brush = localBorder.brush
        // When the border's shape is f6.g_2.a, the node's own shape is used instead.
        val localShape = if (localBorder.shape == f6.g_2.a) shape else border.shape

        // Both caches are created once, on the first draw. After that the outline is recomputed
        // each draw from the current shape and size.
        if (outlineCache == null) {
            val size = ctx.j.D()
            val lrt = n.layoutDirection
            outlineCache = OutlineCache(localShape, size, lrt, n)
        }
        if (this.strokeCache == null) {
            val cst = n.o(brush.a)
            strokeCache = StrokeCache().apply { width = cst }
        }

        // Moves the drawing area outwards by the inset and restores it afterwards.
        val thickness = -n.o(border.width)
        val xform = ctx.j.j as i1.g_2
        xform.B(thickness, thickness, thickness, thickness)
        try {
            val tmpOutline = outlineCache!!.outline(localShape, n.b(), n.layoutDirection, n)
            val cache = strokeCache!!
            val outlineStroke = n.o(brush.a)
            // The stroke is rebuilt only when it is missing or its width changed.
            if (cache.stroke == null || cache.width != outlineStroke) {
                cache.width = outlineStroke
                cache.stroke = n1.g_2(outlineStroke, 0f, 1, 0, 26)
            }
            val strokeStyle = cache.stroke!!

            l1.z_2.k(
                n,
                tmpOutline,
                brush.b,
                1f,
                strokeStyle,
                48
            )
        } finally {
            val xform2 = ctx.j.j as i1.g_2
            val restore = -thickness
            xform2.B(restore, restore, restore, restore)
        }
    }
}
