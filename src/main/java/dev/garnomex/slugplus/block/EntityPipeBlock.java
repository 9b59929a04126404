/*
 * Places and maintains a pipe block whose state holds a route through two of its six faces, which
 * of those two ends link to a neighbouring pipe, and a normal, input or output mode. Placement
 * picks the route. Placing the block and neighbour updates then recompute the link flags, writing
 * the state only when it differs. A neighbour update can also bend a normal pipe with fewer than
 * two links toward a newly arrived pipe. A hammer cycles the mode when exactly one end is linked.
 * Precomputed shape tables follow the state, and the block entity ticks only on the server and
 * ejects its contents when the block is replaced.
 */
package dev.garnomex.slugplus.block;

import com.mojang.serialization.MapCodec;

import dev.garnomex.lib.v2.util.ShapeUtil;
import dev.garnomex.slugplus.block.entity.EntityPipeBlockEntity;
import dev.garnomex.slugplus.init.AddonBlockEntities;
import dev.dubhe.garnomex.api.hammer.IHammerChangeable;
import dev.dubhe.garnomex.api.hammer.IHammerRemovable;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Direction.Axis;
import net.minecraft.network.chat.Component;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class EntityPipeBlock extends BaseEntityBlock
    implements IHammerChangeable, IHammerRemovable {
    public static final MapCodec<EntityPipeBlock> CODEC = simpleCodec(EntityPipeBlock::new);
    /**
     * Each route value names an ordered pair of faces, so FIRST and SECOND in CONNECTION refer to
     * route.first() and route.second() respectively.
     */
    public static final EnumProperty<PipeRoute> ROUTE = EnumProperty.create("route", PipeRoute.class);
    public static final EnumProperty<PipeConnection> CONNECTION = EnumProperty.create("connection", PipeConnection.class);
    public static final EnumProperty<PipeMode> MODE = EnumProperty.create("mode", PipeMode.class);

    /**
     * Shape coordinates are in sixteenths of a block, so this is the 8x8x8 core centred in the
     * block.
     */
    private static final VoxelShape CENTER = box(4, 4, 4, 12, 12, 12);
    /**
     * Built once at class load for all 15 routes times 4 connection values, which is 60 shapes, so
     * shape queries are only map lookups.
     */
    private static final Map<PipeRoute, Map<PipeConnection, VoxelShape>> NORMAL_SHAPES = createNormalShapes();
    /**
     * Keyed by the single linked direction; both tables start from a shape modelled facing east
     * and are rotated into the other five directions.
     */
    private static final Map<Direction, VoxelShape> INPUT_SHAPES = createDirectionalShapes(createInputShape());
    private static final Map<Direction, VoxelShape> OUTPUT_SHAPES = createDirectionalShapes(createOutputShape());

    public EntityPipeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default connection and mode are only a starting point; onPlace recomputes the
        // connection from the actual neighbours.
        this.registerDefaultState(this.stateDefinition.any()
            .setValue(ROUTE, PipeRoute.X)
            .setValue(CONNECTION, PipeConnection.NONE)
            .setValue(MODE, PipeMode.NORMAL));
    }

    @Override
    protected MapCodec<EntityPipeBlock> codec() {
        return CODEC;
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Axis axis = context.getClickedFace().getAxis();
        // The clicked position is where the new block goes, so stepping against the clicked face
        // reaches the block that was actually clicked on.
        BlockPos targetPos = context.getClickedPos().relative(context.getClickedFace().getOpposite());
        Player player = context.getPlayer();
        // Clicking on an existing pipe without sneaking continues along the clicked face's axis;
        // anything else falls back to the look direction. For example, a look vector of (0.1,
        // -0.9, 0.3) is nearest to DOWN, giving route Y.
        boolean useLookDirection = !isEntityPipe(context.getLevel().getBlockState(targetPos))
            || (player != null && player.isShiftKeyDown());

        if (useLookDirection) {
            if (player == null) {
                axis = Axis.Y;
            } else {
                Vec3 lookVector = player.getViewVector(1);
                axis = Direction.getNearest(lookVector.x, lookVector.y, lookVector.z).getAxis();
            }
        }

        return defaultBlockState().setValue(ROUTE, PipeRoute.forAxis(axis));
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState,
                           boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        // The same-block check skips state changes of an existing pipe, including the setBlock
        // done by updateBlockState, so recomputing does not feed back into itself.
        if (level.isClientSide || oldState.is(state.getBlock())) {
            return;
        }

        updateBlockState(level, pos, state, calculateConnections(level, pos, state));
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block changedBlock,
                                   BlockPos fromPos, boolean movedByPiston) {
        super.neighborChanged(state, level, pos, changedBlock, fromPos, movedByPiston);
        if (level.isClientSide) {
            return;
        }

        // Null means fromPos is not face-adjacent, for example a diagonal position, and the update
        // is ignored.
        Direction changedDirection = directionBetween(pos, fromPos);
        if (changedDirection == null) {
            return;
        }

        updateBlockState(level, pos, state, calculateNeighborChange(level, pos, state, changedDirection));
    }

    /**
     * Decides the new state after the neighbour on one face changed, returning the very same
     * instance when nothing should change so that updateBlockState skips the write.
     */
    private static BlockState calculateNeighborChange(Level level, BlockPos pos, BlockState state,
                                                      Direction changedDirection) {
        // Input/output pipes keep their manually selected scan direction. A neighbor update on the
        // perpendicular axis should not turn them into a two-way pipe.
        if (state.getValue(MODE) != PipeMode.NORMAL) {
            // An input or output pipe only reacts to its linked face. If the pipe there still
            // connects back, the link is kept; otherwise the pipe drops back to an unlinked normal
            // pipe.
            Direction connectedDirection = getConnectedDirection(state);
            if (changedDirection != connectedDirection) {
                return state;
            }

            if (isNeighborPipeToward(level, pos, connectedDirection)) {
                PipeConnection connection = PipeConnection.from(
                    state.getValue(ROUTE), List.of(connectedDirection));
                return state.setValue(CONNECTION, connection);
            }

            return state.setValue(CONNECTION, PipeConnection.NONE)
                .setValue(MODE, PipeMode.NORMAL);
        }

        PipeRoute route = state.getValue(ROUTE);
        // A change on one of the route's own faces just re-evaluates both ends without changing
        // the route.
        if (route.contains(changedDirection)) {
            return calculateConnections(level, pos, state);
        }

        // A face outside the route matters only if a pipe there has an end pointing back at this
        // block.
        if (!isNeighborPipeToward(level, pos, changedDirection)) {
            return state;
        }

        List<Direction> connectedDirections = getConnectedDirections(level, pos, route);
        // A pipe already linked at both ends is never rerouted by a third neighbour.
        if (connectedDirections.size() >= 2) {
            return state;
        }

        List<Direction> newConnections = new ArrayList<>(2);
        PipeRoute newRoute;
        if (connectedDirections.isEmpty()) {
            // A single isolated pipe gains a straight-line orientation from its first neighbor.
            newRoute = PipeRoute.forAxis(changedDirection.getAxis());
        } else {
            // A pipe with one neighbor can turn toward a new neighbor without losing its existing one.
            Direction existingDirection = connectedDirections.getFirst();
            // For example, route X linked only to EAST, with a pipe arriving above, becomes
            // UP_EAST with both ends linked, which is BOTH. An isolated pipe getting a pipe to its
            // north becomes route Z with only NORTH, which is FIRST.
            newRoute = PipeRoute.of(existingDirection, changedDirection);
            newConnections.add(existingDirection);
        }

        newConnections.add(changedDirection);
        return state.setValue(ROUTE, newRoute)
            .setValue(CONNECTION, PipeConnection.from(newRoute, newConnections));
    }

    /**
     * Used on placement and when a route face changes. Input and output pipes keep their single
     * linked face or revert to normal; normal pipes record whichever route ends have a pipe
     * pointing back.
     */
    private static BlockState calculateConnections(Level level, BlockPos pos, BlockState state) {
        PipeRoute route = state.getValue(ROUTE);
        if (state.getValue(MODE) != PipeMode.NORMAL) {
            Direction connectedDirection = getConnectedDirection(state);
            if (!isNeighborPipeToward(level, pos, connectedDirection)) {
                return state.setValue(CONNECTION, PipeConnection.NONE)
                    .setValue(MODE, PipeMode.NORMAL);
            }

            return state.setValue(CONNECTION, PipeConnection.from(route, List.of(connectedDirection)));
        }

        List<Direction> connectedDirections = getConnectedDirections(level, pos, route);
        return state.setValue(CONNECTION, PipeConnection.from(route, connectedDirections));
    }

    /**
     * Returns at most two faces, in route order, so getFirst yields route.first() when that end is
     * linked.
     */
    private static List<Direction> getConnectedDirections(Level level, BlockPos pos, PipeRoute route) {
        List<Direction> connectedDirections = new ArrayList<>(2);
        if (isNeighborPipeToward(level, pos, route.first())) {
            connectedDirections.add(route.first());
        }
        if (isNeighborPipeToward(level, pos, route.second())) {
            connectedDirections.add(route.second());
        }
        return connectedDirections;
    }

    private static void updateBlockState(Level level, BlockPos pos, BlockState oldState,
                                         BlockState newState) {
        // Block states are shared instances per property combination, so reference inequality
        // means some property differs. UPDATE_ALL notifies neighbours, which lets the change
        // ripple along a line of pipes through their neighborChanged.
        if (newState != oldState) {
            level.setBlock(pos, newState, Block.UPDATE_ALL);
        }
    }

    /**
     * Returns the route ends where both this pipe and its neighbour agree on a connection.
     * isLinked re-reads both positions from the level rather than using the passed state beyond
     * the route.
     */
    public static List<Direction> getLinkedDirections(Level level, BlockPos pos, BlockState state) {
        List<Direction> result = new ArrayList<>(2);
        if (!isEntityPipe(state)) {
            return result;
        }

        PipeRoute route = state.getValue(ROUTE);
        for (Direction direction : List.of(route.first(), route.second())) {
            if (isLinked(level, pos, direction)) {
                result.add(direction);
            }
        }
        return result;
    }

    public static boolean isLinked(Level level, BlockPos pos, Direction direction) {
        BlockState state = level.getBlockState(pos);
        BlockState neighborState = level.getBlockState(pos.relative(direction));
        return isEntityPipe(state) && isEntityPipe(neighborState)
            && hasConnectionToward(state, direction)
            && hasConnectionToward(neighborState, direction.getOpposite());
    }

    /**
     * A normal pipe offers both route ends whatever its CONNECTION says; an input or output pipe
     * offers only the single end named by CONNECTION, and none when that is NONE or BOTH.
     */
    public static boolean hasConnectionToward(BlockState state, Direction direction) {
        if (!isEntityPipe(state) || !state.getValue(ROUTE).contains(direction)) {
            return false;
        }
        if (state.getValue(MODE) == PipeMode.NORMAL) {
            return true;
        }

        return switch (state.getValue(CONNECTION)) {
            case NONE, BOTH -> false;
            case FIRST -> state.getValue(ROUTE).first() == direction;
            case SECOND -> state.getValue(ROUTE).second() == direction;
        };
    }

    /**
     * One-sided check: only the neighbour's willingness to point back at pos is tested, not this
     * block's own flags.
     */
    private static boolean isNeighborPipeToward(Level level, BlockPos pos, Direction direction) {
        BlockState neighborState = level.getBlockState(pos.relative(direction));
        return isEntityPipe(neighborState)
            && hasConnectionToward(neighborState, direction.getOpposite());
    }

    private static boolean isEntityPipe(BlockState state) {
        return state.getBlock() instanceof EntityPipeBlock;
    }

    /**
     * NONE and BOTH have no single linked end, so the route's second face is returned for them.
     */
    public static Direction getConnectedDirection(BlockState state) {
        return switch (state.getValue(CONNECTION)) {
            case NONE, BOTH -> state.getValue(ROUTE).second();
            case FIRST -> state.getValue(ROUTE).first();
            case SECOND -> state.getValue(ROUTE).second();
        };
    }

    public static Direction getExternalDirection(BlockState state) {
        // The face pointing away from the linked pipe; for route X with FIRST (WEST) linked it is
        // EAST.
        return getConnectedDirection(state).getOpposite();
    }

    @Override
    public boolean change(Player player, BlockPos blockPos, Level level, ItemStack anvilHammer) {
        BlockState state = level.getBlockState(blockPos);
        // Mode cycling is refused unless exactly one end is linked, which is the same condition
        // checkBlockState and getChangeableProperty use.
        if (!isEntityPipe(state) || state.getValue(CONNECTION).count() != 1) {
            return false;
        }
        // cycle steps through the MODE values in declaration order, NORMAL to INPUT to OUTPUT and
        // back to NORMAL, and setBlockAndUpdate notifies the neighbouring pipes.
        level.setBlockAndUpdate(blockPos, state.cycle(MODE));
        return true;
    }

    @Override
    public boolean checkBlockState(BlockState blockState) {
        return blockState.getValue(CONNECTION).count() == 1;
    }

    @Override
    public @Nullable Property<?> getChangeableProperty(BlockState blockState) {
        return blockState.getValue(CONNECTION).count() == 1 ? MODE : null;
    }

    @Override
    public void appendHoverText(ItemStack stack,
            Item.TooltipContext context,
            List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        tooltipComponents.add(Component.translatable(
            "block.garnomex_slugplus.entity_pipe.tooltip").withStyle(ChatFormatting.GRAY));
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos,
                                  CollisionContext context) {
        return getModelShape(state);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos,
                                           CollisionContext context) {
        return getModelShape(state);
    }

    private static VoxelShape getModelShape(BlockState state) {
        PipeConnection connection = state.getValue(CONNECTION);
        // Input and output shapes are used only with exactly one linked end; any other
        // combination, including a non-normal mode with zero or two links, falls back to the
        // normal table.
        if (connection.count() == 1) {
            Direction connectedDirection = getConnectedDirection(state);
            if (state.getValue(MODE) == PipeMode.INPUT) {
                return INPUT_SHAPES.get(connectedDirection);
            }
            if (state.getValue(MODE) == PipeMode.OUTPUT) {
                return OUTPUT_SHAPES.get(connectedDirection);
            }
        }

        return NORMAL_SHAPES.get(state.getValue(ROUTE)).get(connection);
    }

    private static Map<PipeRoute, Map<PipeConnection, VoxelShape>> createNormalShapes() {
        Map<PipeRoute, Map<PipeConnection, VoxelShape>> shapes =
            new EnumMap<>(PipeRoute.class);
        for (PipeRoute route : PipeRoute.values()) {
            Map<PipeConnection, VoxelShape> connectionShapes =
                new EnumMap<>(PipeConnection.class);
            for (PipeConnection connection : PipeConnection.values()) {
                // A linked end gets a plain arm out to the block face; an unlinked end gets a
                // short ring plus a wider cap. For example, route X with FIRST gives an arm from
                // x=0 to 4 on the west and a ring with a 10x10 cap on the east.
                VoxelShape first = connection == PipeConnection.FIRST
                    || connection == PipeConnection.BOTH ? makeNoEnd(route.first())
                    : makeEnd(route.first());
                VoxelShape second = connection == PipeConnection.SECOND
                    || connection == PipeConnection.BOTH ? makeNoEnd(route.second())
                    : makeEnd(route.second());
                connectionShapes.put(connection,
                    Shapes.or(CENTER, first, second));
            }
            shapes.put(route, connectionShapes);
        }
        return shapes;
    }

    private static VoxelShape makeNoEnd(Direction direction) {
        return switch (direction) {
            case DOWN -> box(4, 0, 4, 12, 4, 12);
            case UP -> box(4, 12, 4, 12, 16, 12);
            case NORTH -> box(4, 4, 0, 12, 12, 4);
            case SOUTH -> box(4, 4, 12, 12, 12, 16);
            case WEST -> box(0, 4, 4, 4, 12, 12);
            case EAST -> box(12, 4, 4, 16, 12, 12);
        };
    }

    private static VoxelShape makeEnd(Direction direction) {
        // The ring continues the 8x8 arm two sixteenths beyond the core, and the cap covers the
        // last two sixteenths up to the face with a 10x10 plate.
        VoxelShape ring = switch (direction) {
            case DOWN -> box(4, 2, 4, 12, 4, 12);
            case UP -> box(4, 12, 4, 12, 14, 12);
            case NORTH -> box(4, 4, 2, 12, 12, 4);
            case SOUTH -> box(4, 4, 12, 12, 12, 14);
            case WEST -> box(2, 4, 4, 4, 12, 12);
            case EAST -> box(12, 4, 4, 14, 12, 12);
        };
        VoxelShape cap = switch (direction) {
            case DOWN -> box(3, 0, 3, 13, 2, 13);
            case UP -> box(3, 14, 3, 13, 16, 13);
            case NORTH -> box(3, 3, 0, 13, 13, 2);
            case SOUTH -> box(3, 3, 14, 13, 13, 16);
            case WEST -> box(0, 3, 3, 2, 13, 13);
            case EAST -> box(14, 3, 3, 16, 13, 13);
        };
        return Shapes.or(ring, cap);
    }

    private static VoxelShape createInputShape() {
        // The body extends to the east face at x=16 and the flange sits at x=4 to 6; input and
        // output differ only in the last two boxes, which are offset along x.
        return Shapes.or(
            box(6, 4, 4, 16, 12, 12),
            box(4, 2, 2, 6, 14, 14),
            box(1, 7, 1, 6, 9, 3),
            box(1, 7, 13, 6, 9, 15),
            box(5.5, 3, 6, 9.5, 4, 10),
            box(5.5, 12, 6, 9.5, 13, 10));
    }

    private static VoxelShape createOutputShape() {
        return Shapes.or(
            box(6, 4, 4, 16, 12, 12),
            box(4, 2, 2, 6, 14, 14),
            box(1, 7, 1, 6, 9, 3),
            box(1, 7, 13, 6, 9, 15),
            box(7, 3, 6, 11, 4, 10),
            box(7, 12, 6, 11, 13, 10));
    }

    /**
     * The horizontal variants are rotations of the east shape about Y, and UP and DOWN are
     * rotations of the south variant about X, all done through ShapeUtil.rotate.
     */
    private static Map<Direction, VoxelShape> createDirectionalShapes(VoxelShape eastShape) {
        Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);
        VoxelShape southShape = ShapeUtil.rotate(Axis.Y, 270, eastShape);
        shapes.put(Direction.EAST, eastShape);
        shapes.put(Direction.SOUTH, southShape);
        shapes.put(Direction.WEST, ShapeUtil.rotate(Axis.Y, 180, eastShape));
        shapes.put(Direction.NORTH, ShapeUtil.rotate(Axis.Y, 90, eastShape));
        shapes.put(Direction.UP, ShapeUtil.rotate(Axis.X, 90, southShape));
        shapes.put(Direction.DOWN, ShapeUtil.rotate(Axis.X, 270, southShape));
        return shapes;
    }

    private static @Nullable Direction directionBetween(BlockPos from, BlockPos to) {
        int dx = to.getX() - from.getX();
        int dy = to.getY() - from.getY();
        int dz = to.getZ() - from.getZ();
        // A Manhattan distance of 1 means exactly one axis differs by one, so getNearest receives
        // a unit vector and returns that exact face; for example (0, 0, -1) gives NORTH.
        if (Math.abs(dx) + Math.abs(dy) + Math.abs(dz) != 1) {
            return null;
        }
        return Direction.getNearest(dx, dy, dz);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return AddonBlockEntities.ENTITY_PIPE.get().create(pos, state);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                            BlockEntityType<T> type) {
        if (level.isClientSide) {
            return null;
        }
        // No ticker is returned on the client. On the server, createTickerHelper hands back
        // serverTick only when the requested type is the pipe's block entity type.
        return createTickerHelper(type, AddonBlockEntities.ENTITY_PIPE.get(), EntityPipeBlockEntity::serverTick);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState,
                            boolean movedByPiston) {
        // Ejection happens only when the block becomes a different block, so the frequent route,
        // connection and mode updates of the same pipe never dump its contents.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof EntityPipeBlockEntity pipe) {
            pipe.ejectAll(pos.getCenter());
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The three properties give 15 times 4 times 3, which is 180, possible states.
        builder.add(ROUTE, CONNECTION, MODE);
    }

    /**
     * Records which of the route's two ends are linked, with count giving how many, from 0 to 2.
     */
    public enum PipeConnection implements StringRepresentable {
        NONE("none", 0),
        FIRST("first", 1),
        SECOND("second", 1),
        BOTH("both", 2);

        private final String name;
        private final int count;

        PipeConnection(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public int count() {
            return count;
        }

        /**
         * Only membership matters: list order and any directions outside the route are ignored, so
         * [EAST, UP] on route UP_EAST gives BOTH.
         */
        public static PipeConnection from(PipeRoute route, List<Direction> links) {
            boolean first = links.contains(route.first());
            boolean second = links.contains(route.second());
            if (first && second) {
                return BOTH;
            }
            if (first) {
                return FIRST;
            }
            if (second) {
                return SECOND;
            }
            return NONE;
        }

        @Override
        public String getSerializedName() {
            return name;
        }
    }

    public enum PipeMode implements StringRepresentable {
        NORMAL("normal"),
        INPUT("input"),
        OUTPUT("output");

        private final String name;

        PipeMode(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return name;
        }
    }

    /**
     * The three straight and twelve bent routes together cover each unordered pair of distinct
     * faces exactly once, 15 in all.
     */
    public enum PipeRoute implements StringRepresentable {
        X("x", Direction.WEST, Direction.EAST),
        Y("y", Direction.DOWN, Direction.UP),
        Z("z", Direction.NORTH, Direction.SOUTH),
        DOWN_NORTH("down_north", Direction.DOWN, Direction.NORTH),
        DOWN_SOUTH("down_south", Direction.DOWN, Direction.SOUTH),
        DOWN_WEST("down_west", Direction.DOWN, Direction.WEST),
        DOWN_EAST("down_east", Direction.DOWN, Direction.EAST),
        UP_NORTH("up_north", Direction.UP, Direction.NORTH),
        UP_SOUTH("up_south", Direction.UP, Direction.SOUTH),
        UP_WEST("up_west", Direction.UP, Direction.WEST),
        UP_EAST("up_east", Direction.UP, Direction.EAST),
        NORTH_WEST("north_west", Direction.NORTH, Direction.WEST),
        NORTH_EAST("north_east", Direction.NORTH, Direction.EAST),
        SOUTH_WEST("south_west", Direction.SOUTH, Direction.WEST),
        SOUTH_EAST("south_east", Direction.SOUTH, Direction.EAST);

        /**
         * Symmetric table so that of() finds a route whichever of its two faces is passed first.
         */
        private static final Map<Direction, Map<Direction, PipeRoute>> LOOKUP =
            createLookup();

        private final String name;
        private final Direction first;
        private final Direction second;

        PipeRoute(String name, Direction first, Direction second) {
            this.name = name;
            this.first = first;
            this.second = second;
        }

        private static Map<Direction, Map<Direction, PipeRoute>> createLookup() {
            Map<Direction, Map<Direction, PipeRoute>> lookup = new EnumMap<>(Direction.class);
            for (Direction direction : Direction.values()) {
                lookup.put(direction, new EnumMap<>(Direction.class));
            }
            for (PipeRoute route : values()) {
                lookup.get(route.first).put(route.second, route);
                lookup.get(route.second).put(route.first, route);
            }
            return lookup;
        }

        public Direction first() {
            return first;
        }

        public Direction second() {
            return second;
        }

        public boolean contains(Direction direction) {
            return first == direction || second == direction;
        }

        /**
         * True for the twelve bent routes and false for X, Y and Z.
         */
        public boolean isCorner() {
            return first.getAxis() != second.getAxis();
        }

        public static PipeRoute forAxis(Axis axis) {
            return switch (axis) {
                case X -> X;
                case Y -> Y;
                case Z -> Z;
            };
        }

        /**
         * Direction order does not matter here, but the returned route keeps its own first and
         * second order, which then decides whether a link counts as FIRST or SECOND.
         */
        public static PipeRoute of(Direction first, Direction second) {
            if (first == second) {
                throw new IllegalArgumentException(
                    "A pipe route requires two different directions");
            }
            PipeRoute route = LOOKUP.get(first).get(second);
            if (route == null) {
                throw new IllegalArgumentException(
                    "Unsupported pipe route: " + first + " to " + second);
            }
            return route;
        }

        @Override
        public String getSerializedName() {
            return name;
        }
    }
}
